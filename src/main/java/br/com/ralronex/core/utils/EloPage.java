/*
 * Rebuilds a Spring Data page from a JSON body holding content, number, size and totalElements, so
 * a paged answer can be read back as a Page.
 */
package br.com.ralronex.core.utils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;

/**
 * A page of the service's answer, read back from its content, number, size and totalElements.
 */
@JsonDeserialize(as = EloPage.class)
public class EloPage<T> extends PageImpl<T> {

  @JsonCreator
  public EloPage(
      @JsonProperty("content") List<T> content,
      @JsonProperty("number") int number,
      @JsonProperty("size") int size,
      @JsonProperty("totalElements") long totalElements) {
    // PageRequest.of throws on a negative number or a size below one, so a body carrying such
    // values fails to read.
    super(content, PageRequest.of(number, size), totalElements);
  }

}
