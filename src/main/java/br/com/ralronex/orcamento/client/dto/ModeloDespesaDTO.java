/*
 * Holds an id and a descricao; neither field is validated here.
 */
package br.com.ralronex.orcamento.client.dto;

public record ModeloDespesaDTO(Long id, String descricao) {
}
