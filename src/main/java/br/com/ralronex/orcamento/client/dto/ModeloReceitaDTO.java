/*
 * Carries an id and a descricao; equal records share both values.
 */
package br.com.ralronex.orcamento.client.dto;

public record ModeloReceitaDTO(Long id, String descricao) {
}
