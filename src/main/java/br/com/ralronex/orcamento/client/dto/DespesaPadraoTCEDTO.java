/*
 * Carries a Long id and a descricao, either of which may be null.
 */
package br.com.ralronex.orcamento.client.dto;

public record DespesaPadraoTCEDTO(Long id, String descricao) {
}
