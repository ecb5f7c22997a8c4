/*
 * Pairs a Long id with a descricao; either may be null.
 */
package br.com.ralronex.orcamento.client.dto;

public record AcaoCorrelacaoDTO(Long id, String descricao) {
}
