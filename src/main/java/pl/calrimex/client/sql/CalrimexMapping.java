/*
 * The requery mapping for the app's entities: on top of requery-android's defaults it stores the
 * Joda date and time types and Guava's Optional, which the entity types name as plain column
 * classes without a converter of their own. A DatabaseSource must return it from
 * onCreateMapping.
 */
package pl.calrimex.client.sql;

import io.requery.android.DefaultMapping;
import io.requery.sql.Platform;

public class CalrimexMapping extends DefaultMapping {
    public CalrimexMapping(Platform platform) {
        super(platform);
        addConverter(new LocalDateConverter());
        addConverter(new LocalDateTimeConverter());
        addConverter(new LocalTimeConverter());
        addConverter(new OptionalConverter());
    }
}
