/*
 * Carries a Long id and a descricao string, both nullable.
 */
package br.com.ralronex.orcamento.client.dto;

public record UnidadeDTO(Long id, String descricao) {
}
