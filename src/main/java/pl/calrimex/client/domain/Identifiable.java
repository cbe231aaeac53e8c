package pl.calrimex.client.domain;

import io.requery.Persistable;

/**
 * Wartość identyfikująca danych i pomocna przy dodawaniu do bazy danych.
 */
public interface Identifiable extends Persistable {
    public String id();
}
