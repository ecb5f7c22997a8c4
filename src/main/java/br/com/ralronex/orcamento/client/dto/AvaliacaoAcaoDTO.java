/*
 * Holds an id and a descricao, each possibly null when absent.
 */
package br.com.ralronex.orcamento.client.dto;

public record AvaliacaoAcaoDTO(Long id, String descricao) {
}
