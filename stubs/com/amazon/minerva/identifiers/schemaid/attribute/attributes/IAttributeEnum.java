// Stand-in for the Minerva metrics client's (not served) IAttributeEnum: the key type of a schema's versioned attributes; callers only use keys as map keys.
package com.amazon.minerva.identifiers.schemaid.attribute.attributes;

public interface IAttributeEnum {
}
