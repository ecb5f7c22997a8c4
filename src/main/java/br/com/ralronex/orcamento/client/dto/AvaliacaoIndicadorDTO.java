/*
 * Pairs an id with a descricao; record equality compares both fields.
 */
package br.com.ralronex.orcamento.client.dto;

public record AvaliacaoIndicadorDTO(Long id, String descricao) {
}
