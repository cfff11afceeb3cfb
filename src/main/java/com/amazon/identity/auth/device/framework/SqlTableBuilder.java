/*
 * Builds a CREATE TABLE statement from column definitions collected through chained calls.
 */
package com.amazon.identity.auth.device.framework;

import com.amazon.identity.auth.device.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SqlTableBuilder {
   private List columnNames = new ArrayList();
   private List columnDefinitions = new ArrayList();
   private String tableName;

   public SqlTableBuilder(String tableName) {
      this.tableName = tableName;
   }

   /**
    * Records the name and a "name type" definition; for example, ("id", "INTEGER") adds "id
    * INTEGER".
    */
   public SqlTableBuilder addColumn(String name, String type) {
      this.columnNames.add(name);
      List definitions = this.columnDefinitions;
      StringBuilder definition = new StringBuilder();
      definition.append(name);
      definition.append(" ");
      definition.append(type);
      definitions.add(definition.toString());
      return this;
   }

   /**
    * Adds only to the definitions, so constraints can be written verbatim, and columnNames is left
    * untouched.
    */
   public SqlTableBuilder addRawColumn(String definition) {
      this.columnDefinitions.add(definition);
      return this;
   }

   public String toCreateSql() {
      // Definitions keep insertion order, joined by StringUtil.join with ", "; IF NOT EXISTS turns
      // a rerun into a no-op.
      return String.format("CREATE TABLE IF NOT EXISTS %s (%s);", this.tableName, StringUtil.join(", ", this.columnDefinitions));
   }

   public String toString() {
      // Same text as toCreateSql without IF NOT EXISTS.
      return String.format("CREATE TABLE %s (%s);", this.tableName, StringUtil.join(", ", this.columnDefinitions));
   }
}
