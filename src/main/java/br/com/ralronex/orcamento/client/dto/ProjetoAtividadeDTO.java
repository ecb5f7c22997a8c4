/*
 * A record of a nullable id and a nullable descricao.
 */
package br.com.ralronex.orcamento.client.dto;

public record ProjetoAtividadeDTO(Long id, String descricao) {
}
