/*
 * Error carrying code 999, which ErrorFactory maps to it, with an SQLite message.
 */
package com.selvevex.hootie.error;

public class SqliteError extends Error {

    public SqliteError() {
        setCode(999);
        setMessage("Sqlite Error");
    }
}
