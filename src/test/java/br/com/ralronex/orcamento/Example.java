/*
 * Starts a Spring Boot context with Feign clients enabled, takes the two client beans from it and
 * prints what four of their calls return.
 */
package br.com.ralronex.orcamento;

import br.com.ralronex.orcamento.client.CadastrosFeignClient;
import br.com.ralronex.orcamento.client.PPAFeignClient;

import java.time.LocalDate;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.domain.PageRequest;

/**
 * A service that uses both clients: it calls a few of them and prints their answers.
 */
@SpringBootApplication
@EnableFeignClients
public class Example {

  public static void main(String[] args) {
    // Try-with-resources closes the context, and its beans with it, once the prints finish or one
    // of the calls throws.
    try (ConfigurableApplicationContext context = SpringApplication.run(Example.class, args)) {
      CadastrosFeignClient cadastros = context.getBean(CadastrosFeignClient.class);
      PPAFeignClient ppa = context.getBean(PPAFeignClient.class);
      System.out.println(cadastros.findValorParametro(12L, 2024L, 3L));
      // PageRequest.of(1, 5) asks for the second page of five, since page numbers start at zero.
      System.out.println(cadastros.findAllUnidade("centro", PageRequest.of(1, 5)).getContent());
      System.out.println(ppa.findAllCorrelacaoAcaoAno(
          LocalDate.of(2024, 1, 15), LocalDate.of(2024, 12, 31)));
      System.out.println(ppa.findByProgramaKeyAndVersaoAnoBase("0042", 3L));
    }
  }

}
