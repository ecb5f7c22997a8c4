/*
 * Pairs a nullable Long id with a nullable descricao string.
 */
package br.com.ralronex.orcamento.client.dto;

public record EstimativaReceitaSinteticaDTO(Long id, String descricao) {
}
