/*
 * Carries an id and a descricao; both are references, so nullable.
 */
package br.com.ralronex.orcamento.client.dto;

public record AcaoDTO(Long id, String descricao) {
}
