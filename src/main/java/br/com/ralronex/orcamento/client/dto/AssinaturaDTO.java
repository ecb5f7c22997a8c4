/*
 * A two-field record: a nullable Long id and a descricao.
 */
package br.com.ralronex.orcamento.client.dto;

public record AssinaturaDTO(Long id, String descricao) {
}
