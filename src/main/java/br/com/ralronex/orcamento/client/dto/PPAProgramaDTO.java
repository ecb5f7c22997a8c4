/*
 * Pairs a Long id with a descricao, each possibly null.
 */
package br.com.ralronex.orcamento.client.dto;

public record PPAProgramaDTO(Long id, String descricao) {
}
