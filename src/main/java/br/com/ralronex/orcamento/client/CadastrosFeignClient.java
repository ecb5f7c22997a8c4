/*
 * Declares a Spring Cloud OpenFeign client in which each method maps to one GET endpoint of the
 * remote orcamento-api, and Spring generates the implementation that turns each call into an HTTP
 * request and the JSON reply into the declared DTO, list, EloPage, String or Boolean. The
 * interface holds no state, and its methods need no call order. Context values such as entidade
 * and exercicio are sent either as Long query parameters or, for the assinatura lookups and
 * findDespesasTCEDTOWithEntidadeExercicio, as request headers, so a caller must follow each
 * method's own convention.
 */
package br.com.ralronex.orcamento.client;

import br.com.ralronex.core.utils.EloPage;
import br.com.ralronex.orcamento.client.dto.AssinaturaDTO;
import br.com.ralronex.orcamento.client.dto.DespesaDTO;
import br.com.ralronex.orcamento.client.dto.DespesaPadraoTCEDTO;
import br.com.ralronex.orcamento.client.dto.DetalhamentoDespesaDTO;
import br.com.ralronex.orcamento.client.dto.FonteRecursoDTO;
import br.com.ralronex.orcamento.client.dto.ModeloDespesaDTO;
import br.com.ralronex.orcamento.client.dto.ModeloReceitaDTO;
import br.com.ralronex.orcamento.client.dto.ProjetoAtividadeDTO;
import br.com.ralronex.orcamento.client.dto.UnidadeDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Pageable;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.format.annotation.DateTimeFormat.ISO;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The url resolves the eureka-host property, defaulting to localhost port 8761, and appends
 * /orcamento-api; because a fixed url is given, requests go to that address instead of being
 * resolved by service name. No contextId is set, so this client's context is keyed by the name
 * orcamento, which PPAFeignClient shares.
 */
@FeignClient(name = "orcamento", url = "${eureka-host:http://localhost:8761}/orcamento-api")
public interface CadastrosFeignClient {

  @GetMapping("/api/fontes-recursos/exportar")
  List<FonteRecursoDTO> findAllFonteRecursoExportar();

  @GetMapping("/api/configuracao-parametros/valor-parametro")
  String findValorParametro(
      @RequestParam(name = "parametro") Long parametro,
      @RequestParam(name = "exercicio") Long exercicio,
      @RequestParam(name = "entidade") Long entidade);

  @GetMapping("/api/configuracao-parametros/{id}/valor-parametro/boolean")
  Boolean getValorParametroBoolean(@RequestParam(name = "id") Long id);

  /**
   * search is optional and may be null, while idDespesa and admiteMovimento are required; the
   * unannotated Pageable carries page, size and sort for the remote listing, and the reply comes
   * back as an EloPage of detalhamentos.
   */
  @GetMapping("/api/despesa-padrao-tce/detalhamento")
  EloPage<DetalhamentoDespesaDTO> findDetalhamentoDespesaDTO(
      @RequestParam(value = "search", required = false) String search,
      Pageable pageable,
      @RequestParam("idDespesa") Long idDespesa,
      @RequestParam("admiteMovimento") Boolean admiteMovimento);

  /**
   * Uses the same path as findDespesasTCEDTOWithEntidadeExercicio, but this variant sends only
   * search, with no entidade or exercicio headers.
   */
  @GetMapping("/api/despesa-padrao-tce/despesas")
  List<DespesaPadraoTCEDTO> findDespesasTCEDTO(@RequestParam("search") String search);

  @GetMapping("/api/despesas/padrao/{id}")
  DespesaDTO createDespesaIfNotExists(@PathVariable("id") Long id);

  @GetMapping("/api/despesas/{id}")
  DespesaDTO findDespesa(@PathVariable("id") Long id);

  @GetMapping("/api/despesas/findDespesaAndCreateDespesaEntidade")
  DespesaDTO findDespesaAndCreateDespesaEntidade(
      @RequestParam(name = "idDespesa") Long idDespesa,
      @RequestParam(name = "idPadrao") Long idPadrao);

  @GetMapping("/api/unidades")
  EloPage<UnidadeDTO> findAllUnidade(
      @RequestParam(value = "search", required = false) String search, Pageable pageable);

  @GetMapping("/api/modelos-despesas/programatica/exercicio")
  String findMascaraProgramatica(
      @RequestParam(name = "exercicio") Long exercicio,
      @RequestParam(name = "entidade") Long entidade);

  @GetMapping("/api/modelos-despesas/exercicio")
  ModeloDespesaDTO findModeloDespesa(
      @RequestParam(name = "entidade") Long entidade,
      @RequestParam(name = "exercicio") Long exercicio);

  @GetMapping("/api/modelos-receitas/exercicio")
  ModeloReceitaDTO findModeloReceita(
      @RequestParam(name = "entidade") Long entidade,
      @RequestParam(name = "exercicio") Long exercicio);

  @GetMapping("/api/realizacoes-receitas-fontes/{fonteRecursoId}")
  ModeloReceitaDTO findRealizacaoReceitaFonte(
      @RequestParam(name = "fonteRecursoId") Long fonteRecursoId);

  /**
   * Both dates are required and go into the query string in ISO date form, yyyy-MM-dd.
   */
  @GetMapping("/api/prestacao/projetos-atividades/periodo")
  List<ProjetoAtividadeDTO> findAllProjetosAtividadesByDate(
      @RequestParam(name = "dataInicial") @DateTimeFormat(iso = ISO.DATE) LocalDate dataInicial,
      @RequestParam(name = "dataFinal") @DateTimeFormat(iso = ISO.DATE) LocalDate dataFinal);

  /**
   * Here entidade and exercicio travel as String HTTP headers, unlike the Long query parameters
   * used by findValorParametro and the modelo lookups.
   */
  @GetMapping("/api/assinaturas/padroes")
  List<AssinaturaDTO> findPadroes(
      @RequestHeader(name = "entidade") String entidade,
      @RequestHeader(name = "exercicio") String exercicio);

  @GetMapping("/api/assinaturas/ativas")
  List<AssinaturaDTO> findAtivos();

  @GetMapping("/api/assinaturas/getByIds")
  List<AssinaturaDTO> findAllById(
      @RequestHeader(name = "entidade") String entidade,
      @RequestHeader(name = "exercicio") String exercicio,
      @RequestParam(name = "assinaturasIds") String assinaturasIds);

  /**
   * Unlike findDespesasTCEDTO, this call adds entidade and exercicio as Long request headers on
   * the same path and keeps search as the only query parameter.
   */
  @GetMapping("/api/despesa-padrao-tce/despesas")
  List<DespesaPadraoTCEDTO> findDespesasTCEDTOWithEntidadeExercicio(
      @RequestParam("search") String search,
      @RequestHeader(name = "entidade") Long entidade,
      @RequestHeader(name = "exercicio") Long exercicio);

}
