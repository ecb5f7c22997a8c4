/*
 * Starts the OrcamentoApiStub server, registers its address as the eureka-host property and checks
 * each client method against what the stub echoes. The stub writes the request path, raw query and
 * any entidade or exercicio headers into descricao, so every assertion states the exact request a
 * call must produce. The stub starts inside the DynamicPropertySource method, which runs while the
 * context is prepared, so its port is known before any bean needs it.
 */
package br.com.ralronex.orcamento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.ralronex.core.utils.EloPage;
import br.com.ralronex.orcamento.client.CadastrosFeignClient;
import br.com.ralronex.orcamento.client.PPAFeignClient;
import br.com.ralronex.orcamento.client.dto.DetalhamentoDespesaDTO;

import java.io.IOException;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import stubs.OrcamentoApiStub;

@SpringBootTest(classes = Example.class)
class OrcamentoClientsTest {

  /**
   * Shared by the three date tests; the expected queries show them in ISO form, 2024-01-15 and
   * 2024-12-31.
   */
  static final LocalDate START = LocalDate.of(2024, 1, 15);
  static final LocalDate END = LocalDate.of(2024, 12, 31);

  @Autowired
  CadastrosFeignClient cadastros;

  @Autowired
  PPAFeignClient ppa;

  @DynamicPropertySource
  static void stub(DynamicPropertyRegistry registry) throws IOException {
    int port = OrcamentoApiStub.start(0).getAddress().getPort();
    registry.add("eureka-host", () -> "http://127.0.0.1:" + port);
  }

  @Test
  void exportsFontesRecursos() {
    // Paths outside the stub's single-object list come back as a one-item array, so get(0) reads
    // that item.
    assertEquals("/api/fontes-recursos/exportar",
        cadastros.findAllFonteRecursoExportar().get(0).descricao());
  }

  @Test
  void readsParametroAsText() {
    // For /valor-parametro the stub sends the raw query back as text/plain, so this checks that
    // parametro, exercicio and entidade go out in that order.
    assertEquals("parametro=12&exercicio=2024&entidade=3",
        cadastros.findValorParametro(12L, 2024L, 3L));
  }

  @Test
  void readsParametroAsBoolean() {
    // The stub answers true only when the first all-digit path segment or query value is even, so
    // 4 must be that first number.
    assertTrue(cadastros.getValorParametroBoolean(4L));
  }

  @Test
  void pagesDetalhamentosWithoutSearch() {
    // A null search leaves the search parameter out, and Sort.by("codigo") goes out as
    // sort=codigo,ASC with the comma encoded as %2C.
    EloPage<DetalhamentoDespesaDTO> page = cadastros.findDetalhamentoDespesaDTO(
        null, PageRequest.of(2, 10, Sort.by("codigo")), 9L, true);
    // The stub echoes page=2 and size=10 back, so number and size return as sent; totalElements
    // comes back as 2 * 10 + 1 = 21.
    assertEquals(2, page.getNumber());
    assertEquals(10, page.getSize());
    assertEquals("/api/despesa-padrao-tce/detalhamento?idDespesa=9&admiteMovimento=true"
        + "&size=10&page=2&sort=codigo%2CASC", page.getContent().get(0).descricao());
  }

  @Test
  void searchesDespesasTce() {
    assertEquals("/api/despesa-padrao-tce/despesas?search=pessoal",
        cadastros.findDespesasTCEDTO("pessoal").get(0).descricao());
    // entidade and exercicio travel as headers here: the stub appends them after the query as "
    // entidade=3 exercicio=2024", always in that order.
    assertEquals("/api/despesa-padrao-tce/despesas?search=pessoal entidade=3 exercicio=2024",
        cadastros.findDespesasTCEDTOWithEntidadeExercicio("pessoal", 3L, 2024L).get(0).descricao());
  }

  @Test
  void findsDespesa() {
    // The stub answers /api/despesas/ paths with a single object, not an array, which matches
    // findDespesa returning one DTO.
    assertEquals("/api/despesas/6", cadastros.findDespesa(6L).descricao());
  }

  @Test
  void createsDespesas() {
    // Both paths fall under the stub's /api/despesas/ pattern, so each answer is a single object.
    assertEquals("/api/despesas/padrao/8", cadastros.createDespesaIfNotExists(8L).descricao());
    assertEquals("/api/despesas/findDespesaAndCreateDespesaEntidade?idDespesa=5&idPadrao=8",
        cadastros.findDespesaAndCreateDespesaEntidade(5L, 8L).descricao());
  }

  @Test
  void pagesUnidadesWithAndWithoutSearch() {
    // With a null search no search parameter is sent at all, and size comes before page in the
    // expected query.
    assertEquals("/api/unidades?size=5&page=0",
        cadastros.findAllUnidade(null, PageRequest.of(0, 5)).getContent().get(0).descricao());
    assertEquals("/api/unidades?search=centro&size=5&page=1",
        cadastros.findAllUnidade("centro", PageRequest.of(1, 5)).getContent().get(0).descricao());
  }

  @Test
  void readsMascaraProgramatica() {
    // /programatica/exercicio is also answered as text with the raw query, so the result shows
    // exercicio then entidade as query parameters.
    assertEquals("exercicio=2024&entidade=3", cadastros.findMascaraProgramatica(2024L, 3L));
  }

  @Test
  void readsModelos() {
    // Here entidade and exercicio are query parameters, not headers, since the echo shows them
    // after the question mark with no trailing header text.
    assertEquals("/api/modelos-despesas/exercicio?entidade=3&exercicio=2024",
        cadastros.findModeloDespesa(3L, 2024L).descricao());
    assertEquals("/api/modelos-receitas/exercicio?entidade=3&exercicio=2024",
        cadastros.findModeloReceita(3L, 2024L).descricao());
  }

  @Test
  void readsRealizacaoReceitaFonte() {
    // The same 15 must appear both as a path segment and as the fonteRecursoId parameter.
    assertEquals("/api/realizacoes-receitas-fontes/15?fonteRecursoId=15",
        cadastros.findRealizacaoReceitaFonte(15L).descricao());
  }

  @Test
  void listsProjetosAtividadesWithIsoDates() {
    // LocalDate arguments must go out as yyyy-MM-dd; any other format would change the echoed
    // query.
    assertEquals("/api/prestacao/projetos-atividades/periodo"
        + "?dataInicial=2024-01-15&dataFinal=2024-12-31",
        cadastros.findAllProjetosAtividadesByDate(START, END).get(0).descricao());
  }

  @Test
  void listsAssinaturas() {
    // findPadroes takes entidade and exercicio as strings and sends them as headers.
    assertEquals("/api/assinaturas/padroes entidade=3 exercicio=2024",
        cadastros.findPadroes("3", "2024").get(0).descricao());
    assertEquals("/api/assinaturas/ativas", cadastros.findAtivos().get(0).descricao());
    // The "1,2" argument goes into the assinaturasIds parameter with its comma encoded as %2C,
    // followed by the two header values.
    assertEquals("/api/assinaturas/getByIds?assinaturasIds=1%2C2 entidade=3 exercicio=2024",
        cadastros.findAllById("3", "2024", "1,2").get(0).descricao());
  }

  @Test
  void findsProgramaByVersao() {
    // The program key is a String, so "0042" keeps its leading zeros in the path.
    assertEquals("/api/ppa-programas/0042/versao/3",
        ppa.findByProgramaKeyAndVersaoAnoBase("0042", 3L).descricao());
    assertEquals("/api/ppa-programas/0042/versao/3/tipoplano/1",
        ppa.findByProgramaKeyAndVersaoAnoBaseAndTipo("0042", 3L, 1L).descricao());
  }

  @Test
  void findsProgramaAtMaxVersao() {
    // Here the key is a Long, so 42 goes into the path without leading zeros.
    assertEquals("/api/ppa-programas/42/versaomax/3",
        ppa.findByProgramaKeyMaxVersao(42L, 3L).descricao());
  }

  @Test
  void listsPadroesTceWithIsoDates() {
    // uf comes first, then both dates in ISO form; the despesa and receita calls differ only in
    // their path.
    assertEquals("/api/despesa-padrao-tce/uf/periodo"
        + "?uf=SC&dataInicio=2024-01-15&dataFim=2024-12-31",
        ppa.findAllDespesasPadraoByUfAndDataBetween("SC", START, END).get(0).descricao());
    assertEquals("/api/receitas-padrao-tce/uf/periodo"
        + "?uf=SC&dataInicio=2024-01-15&dataFim=2024-12-31",
        ppa.findAllReceitasPadraoByUfAndDataBetween("SC", START, END).get(0).descricao());
  }

  @Test
  void listsEstimativasAprovadas() {
    // The single argument goes out as the exercicio query parameter.
    assertEquals("/api/estimativas-receitas/aprovados/exercicio?exercicio=2024",
        ppa.findAllEstimativasByVersaoMaxAprovada(2024L).get(0).descricao());
  }

  @Test
  void listsAvaliacoesIndicadores() {
    assertEquals("/api/avaliacoes-indicadores/por-exercicio?exercicio=2024",
        ppa.findAllAvaliacaoIndicadores(2024L).get(0).descricao());
  }

  @Test
  void listsCorrelacoesWithIsoDates() {
    // The date pair goes out as inicio and fim, unlike the dataInicio and dataFim names of the
    // padrao calls.
    assertEquals("/api/correlacao-acoes-ano/aprovados/periodo?inicio=2024-01-15&fim=2024-12-31",
        ppa.findAllCorrelacaoAcaoAno(START, END).get(0).descricao());
  }

  @Test
  void listsAvaliacoesAcoes() {
    // Here the year goes into the path after versao rather than into a query parameter.
    assertEquals("/api/avaliacoes-acoes/versao/2024",
        ppa.findAvaliacaoAcoesByVersao(2024L).get(0).descricao());
  }

  @Test
  void findsAcaoByDotacao() {
    // /api/acoes/dotacao/ is in the stub's single-object list, matching a call that returns one
    // DTO.
    assertEquals("/api/acoes/dotacao/77", ppa.findAcaoByDotacao(77L).descricao());
  }

  @Test
  void listsAcoesWithNaturezaObra() {
    // /api/acoes/natureza-obra/ is not in that list, so the answer is a one-item array.
    assertEquals("/api/acoes/natureza-obra/exercicio/2024",
        ppa.findByNaturezaObras(2024L).get(0).descricao());
  }

}
