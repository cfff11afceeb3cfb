package com.amazon.ion;

/**
 * A catalog is a repository of {@link SymbolTable}s which can be retrieved by
 * name.
 * <p>
 * A {@link SymbolTable} is identified by its name and its version number.
 */
public interface IonCatalog
{
    /**
     * Finds a symbol table that matches the given name and version specifiers.
     *
     * @param name the name of the symbol table to find.
     * @param version the version of the symbol table to find.
     *
     * @return the matching symbol table.
     */
    SymbolTable findSymbolTable(String name, int version);
}
