/*
 * Turns an optional JSON reference object into its Id field, so {"Id": 12} gives "12" and a
 * missing or null reference gives an absent value.
 */
package pl.calrimex.client.data.server;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Optional;

import java.io.IOException;

public class IdOptionalDeserializer extends JsonDeserializer<Optional<String>> {
    @Override
    public Optional<String> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        JsonNode node = jp.getCodec().readTree(jp);
        JsonNode id = node.get("Id");
        return id == null || id.isNull() ? Optional.<String>absent() : Optional.of(id.asText());
    }

    @Override
    public Optional<String> getNullValue(DeserializationContext ctxt) {
        return Optional.absent();
    }
}
