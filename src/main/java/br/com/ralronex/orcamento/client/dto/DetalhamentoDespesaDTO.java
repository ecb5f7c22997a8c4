/*
 * Holds an id and a descricao; both compare by value in equals.
 */
package br.com.ralronex.orcamento.client.dto;

public record DetalhamentoDespesaDTO(Long id, String descricao) {
}
