/*
 * Turns a JSON object into a string by taking its Id field, so a nested reference collapses to its
 * identifier.
 */
package pl.calrimex.client.data.server;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class IdDeserializer extends JsonDeserializer<String> {
    @Override
    public String deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        JsonNode node = jp.getCodec().readTree(jp);
        // For {"Id": 12} asText returns "12"; a node lacking Id makes get return null and asText
        // throw.
        return node.get("Id").asText();
    }
}
