// A stand-in for orcamento-api, the budgeting service that the clients call: not that service.
// It answers each GET under /orcamento-api/api/ with the request itself, in the shape that the
// calling method reads. Run: java stubs/OrcamentoApiStub.java [port] (8761 when none is given).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class OrcamentoApiStub {

  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/orcamento-api/api/", OrcamentoApiStub::answer);
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8761);
    System.out.println("orcamento-api stand-in on port " + server.getAddress().getPort());
  }

  private static void answer(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().substring("/orcamento-api".length());
    String query = Objects.toString(exchange.getRequestURI().getRawQuery(), "");
    String descricao = query.isEmpty() ? path : path + "?" + query;
    for (String header : new String[] {"entidade", "exercicio"}) {
      String value = exchange.getRequestHeaders().getFirst(header);
      descricao += value == null ? "" : " " + header + "=" + value;
    }
    Long id = null;
    for (String part : (path + "&" + query).split("[/&]")) {
      String value = part.substring(part.indexOf('=') + 1);
      if (value.matches("\\d+")) {
        id = Long.valueOf(value);
        break;
      }
    }
    String item = "{\"id\":" + id + ",\"descricao\":\""
        + descricao.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
    String body;
    String type = "application/json";
    if (path.endsWith("/valor-parametro") || path.endsWith("/programatica/exercicio")) {
      body = query;
      type = "text/plain";
    } else if (path.endsWith("/valor-parametro/boolean")) {
      body = String.valueOf(id != null && id % 2 == 0);
    } else if (path.matches("/api/(unidades|despesa-padrao-tce/detalhamento)")) {
      long page = param(query, "page", 0);
      long size = param(query, "size", 20);
      body = "{\"content\":[" + item + "],\"number\":" + page + ",\"size\":" + size
          + ",\"totalElements\":" + (page * size + 1) + "}";
    } else if (path.matches("/api/(despesas/.*|modelos-(despesas|receitas)/exercicio"
        + "|realizacoes-receitas-fontes/.*|ppa-programas/.*|acoes/dotacao/.*)")) {
      body = item;
    } else {
      body = "[" + item + "]";
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", type + ";charset=UTF-8");
    exchange.sendResponseHeaders(200, bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  private static long param(String query, String name, long absent) {
    for (String pair : query.split("&")) {
      if (pair.startsWith(name + "=")) {
        return Long.parseLong(pair.substring(name.length() + 1));
      }
    }
    return absent;
  }

}
