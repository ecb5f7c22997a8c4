/*
 * Holds an id and a descricao; no field is required non-null.
 */
package br.com.ralronex.orcamento.client.dto;

public record ReceitaPadraoTCEDTO(Long id, String descricao) {
}
