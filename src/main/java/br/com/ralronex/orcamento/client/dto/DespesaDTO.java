/*
 * A record of id and descricao; nothing checks either for null.
 */
package br.com.ralronex.orcamento.client.dto;

public record DespesaDTO(Long id, String descricao) {
}
