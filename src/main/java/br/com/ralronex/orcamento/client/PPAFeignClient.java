/*
 * Declares a second OpenFeign client against the same orcamento-api base address, covering PPA
 * programas, despesa and receita padrão TCE lists, estimativas de receita, avaliações of
 * indicadores and ações, correlações and ações. Each method issues one GET and maps the JSON reply
 * to a DTO or a list, with no shared state and no required call order. Lookups are keyed either by
 * path segments such as codigo, versaoId, ano, dotacaoId or exercicio, or by query parameters for
 * uf, exercicio and date ranges.
 */
package br.com.ralronex.orcamento.client;

import br.com.ralronex.orcamento.client.dto.AcaoCorrelacaoDTO;
import br.com.ralronex.orcamento.client.dto.AcaoDTO;
import br.com.ralronex.orcamento.client.dto.AvaliacaoAcaoDTO;
import br.com.ralronex.orcamento.client.dto.AvaliacaoIndicadorDTO;
import br.com.ralronex.orcamento.client.dto.DespesaPadraoTCEDTO;
import br.com.ralronex.orcamento.client.dto.EstimativaReceitaSinteticaDTO;
import br.com.ralronex.orcamento.client.dto.PPAProgramaDTO;
import br.com.ralronex.orcamento.client.dto.ReceitaPadraoTCEDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.format.annotation.DateTimeFormat.ISO;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * contextId ppa lets this client share the name orcamento with CadastrosFeignClient without a
 * clashing Spring client context. The url resolves the same way, from eureka-host with the
 * localhost default.
 */
@FeignClient(name = "orcamento", contextId = "ppa",
    url = "${eureka-host:http://localhost:8761}/orcamento-api")
public interface PPAFeignClient {

  @GetMapping("api/ppa-programas/{codigo}/versao/{versaoId}")
  PPAProgramaDTO findByProgramaKeyAndVersaoAnoBase(
      @PathVariable("codigo") String codigo,
      @PathVariable("versaoId") Long versaoId);

  /**
   * Follows the same path as findByProgramaKeyAndVersaoAnoBase, with an extra tipoPlano path
   * segment.
   */
  @GetMapping("api/ppa-programas/{codigo}/versao/{versaoId}/tipoplano/{tipoPlano}")
  PPAProgramaDTO findByProgramaKeyAndVersaoAnoBaseAndTipo(
      @PathVariable("codigo") String codigo,
      @PathVariable("versaoId") Long versaoId,
      @PathVariable("tipoPlano") Long tipoPlano);

  /**
   * Keyed by a numeric id rather than the String codigo of the two lookups above, and sent to the
   * versaomax path.
   */
  @GetMapping("api/ppa-programas/{id}/versaomax/{versaoId}")
  PPAProgramaDTO findByProgramaKeyMaxVersao(
      @PathVariable("id") Long id,
      @PathVariable("versaoId") Long versaoId);

  /**
   * uf and both bounds are required query parameters, and the dates go out as yyyy-MM-dd;
   * findAllReceitasPadraoByUfAndDataBetween has the same shape for receitas.
   */
  @GetMapping("api/despesa-padrao-tce/uf/periodo")
  List<DespesaPadraoTCEDTO> findAllDespesasPadraoByUfAndDataBetween(
      @RequestParam(name = "uf") String uf,
      @RequestParam(name = "dataInicio") @DateTimeFormat(iso = ISO.DATE) LocalDate dataInicio,
      @RequestParam(name = "dataFim") @DateTimeFormat(iso = ISO.DATE) LocalDate dataFim
  );

  @GetMapping("api/receitas-padrao-tce/uf/periodo")
  List<ReceitaPadraoTCEDTO> findAllReceitasPadraoByUfAndDataBetween(
      @RequestParam(name = "uf") String uf,
      @RequestParam(name = "dataInicio") @DateTimeFormat(iso = ISO.DATE) LocalDate dataInicio,
      @RequestParam(name = "dataFim") @DateTimeFormat(iso = ISO.DATE) LocalDate dataFim
  );

  @GetMapping("api/estimativas-receitas/aprovados/exercicio")
  List<EstimativaReceitaSinteticaDTO> findAllEstimativasByVersaoMaxAprovada(
      @RequestParam("exercicio") Long exercicio);

  @GetMapping("/api/avaliacoes-indicadores/por-exercicio")
  List<AvaliacaoIndicadorDTO> findAllAvaliacaoIndicadores(
      @RequestParam(name = "exercicio") Long exercicio);

  /**
   * The range parameters here are named inicio and fim, not dataInicio and dataFim as in the
   * padrão lookups, so each method's names must match what its endpoint expects.
   */
  @GetMapping("/api/correlacao-acoes-ano/aprovados/periodo")
  List<AcaoCorrelacaoDTO> findAllCorrelacaoAcaoAno(
      @RequestParam(name = "inicio") @DateTimeFormat(iso = ISO.DATE) LocalDate inicio,
      @RequestParam(name = "fim") @DateTimeFormat(iso = ISO.DATE) LocalDate fim);

  @GetMapping("api/avaliacoes-acoes/versao/{ano}")
  List<AvaliacaoAcaoDTO> findAvaliacaoAcoesByVersao(@PathVariable("ano") Long ano);

  @GetMapping("api/acoes/dotacao/{dotacaoId}")
  AcaoDTO findAcaoByDotacao(@PathVariable("dotacaoId") Long dotacaoId);

  @GetMapping("api/acoes/natureza-obra/exercicio/{exercicio}")
  List<AcaoDTO> findByNaturezaObras(@PathVariable("exercicio") Long exercicio);

}
