/*
 * A plain record with an id and a descricao, both nullable.
 */
package br.com.ralronex.orcamento.client.dto;

public record FonteRecursoDTO(Long id, String descricao) {
}
