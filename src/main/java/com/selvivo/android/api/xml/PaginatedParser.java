package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.util.pagination.Paginated;

import java.util.List;

/**
 * Parser implementation for parsing a collection of items wrapped in pagination.
 *
 * @param <T> the type of single element in the collection
 */
public class PaginatedParser<T> implements Parser<Paginated<T>> {

	private List<T> items;
	private int paginationEnd;
	private int paginationTotal;

	/**
	 * Initializes the parser for parsing a collection of items wrapped in pagination.
	 * <p>Examples of parsed XML:
	 * <pre>{@code
	 * <article>
	 *   <articles start="1" end="2" total="2" total_have_more="false">
	 *     <article>
	 *       <id type="integer">17144</id>
	 *     </article>
	 *   </articles>
	 * </article>
	 * <article>
	 *   <articles start="1" end="8" total="8" total_have_more="false">
	 *     <article>
	 *       <id type="integer">17152</id>
	 *     </article>
	 *   </articles>
	 * </article>
	 * }</pre>
	 * @param parentElement Parent element surrounding the collection (<code>&lt;article&gt;</code>).
	 * <i>Note: it could be an actual element, or just a {@link Element} object
	 * which may consist of a simple wrapping element, like:
	 * <pre>{@code Element wrapperElement = root.getChild("article");
	 * }</pre></i>
	 * @param collectionElementName Element name for the collection (<code>&quot;articles&quot;</code>)
	 * @param elementParserFactory Parser factory instance required for parsing each element in the collection
	 */
	public PaginatedParser(Element parentElement, String collectionElementName, ElementParserFactory<T> elementParserFactory) {
		// Pagination end and total are read from attributes on the collection element, for example
		// end="8" total="8".
		final Element collectionElement = parentElement.getChild(collectionElementName);

		ParserUtils.appendPaginatorListener(collectionElement, collectionElementName, null, new ParserUtils.IntAssigner() {
			@Override public void assign(int i) {
				paginationEnd = i;
			}
		}, new ParserUtils.IntAssigner() {
			@Override public void assign(int i) {
				paginationTotal = i;
			}
		});

		final ParserCollectible<T> elementParser = elementParserFactory.getParser(collectionElement);
		// Item listeners attach to the element the item parser reports, a child of the collection
		// element.
		items = ParserUtils.appendArrayListener(elementParser.getSingleElement(), elementParser);
	}

	/**
	 * Initializes the parser for parsing a collection of items wrapped in pagination.
	 * This constructor is meant for collection types that may not be populated with values.
	 * <p>Example of parsed XML (each element may omit attributes):
	 * <pre>{@code
	 * <articles>
	 *   <article>
	 *     <id type="integer">17144</id>
	 *   </article>
	 *   <article>
	 *     <id type="integer">17145</id>
	 *   </article>
	 * </articles>
	 * }</pre>
	 * @param parentElement Parent element surrounding the collection (<code>&lt;articles&gt;</code>).
	 * <i>Note: it could be an actual element, or just a {@link Element} object
	 * which may consist of a simple wrapping element, like:
	 * <pre>{@code Element wrapperElement = root.getChild("articles");
	 * }</pre></i>
	 * @param collectionElementName Element name for the collection (<code>&quot;articles&quot;</code>)
	 * @param attributesRequired <code>true</code> if pagination attributes are expected to be populated;
	 * <code>false</code> if attributes may or may not be present
	 */
	public PaginatedParser(Element parentElement, String collectionElementName, boolean attributesRequired) {
		// Unlike the factory constructor, this one calls the overridable getParser() during
		// construction, before subclass fields are initialized.
		final Element collectionElement = parentElement.getChild(collectionElementName);

		ParserUtils.appendPaginatorListener(collectionElement, collectionElementName, null, new ParserUtils.IntAssigner() {
			@Override public void assign(int i) {
				paginationEnd = i;
			}
		}, new ParserUtils.IntAssigner() {
			@Override public void assign(int i) {
				paginationTotal = i;
			}
		}, attributesRequired);

		// Subclasses must override getParser(); the base version throws.
		final ParserCollectible<T> elementParser = getParser(collectionElement);
		items = ParserUtils.appendArrayListener(elementParser.getSingleElement(), elementParser);
	}

	/**
	 * Initializes the parser for parsing a collection of items wrapped in pagination,
	 * with the pagination attributes required.
	 * @param parentElement Parent element surrounding the collection.
	 * <i>Note: it could be an actual element, or just a {@link Element} object
	 * which may consist of a simple wrapping element, like:
	 * <pre>{@code Element wrapperElement = root.getChild("articles");
	 * }</pre></i>
	 * @param collectionElementName Element name for the collection (<code>&quot;articles&quot;</code>)
	 */
	public PaginatedParser(Element parentElement, String collectionElementName) {
		// Defaults to requiring the pagination attributes.
		this(parentElement, collectionElementName, true);
	}

	/**
	 * Returns the parser for the elements of the collection.
	 * <p>This method needs to be overridden when constructing the object by extending this class,
	 * or else {@link java.lang.AbstractMethodError AbstractMethodError} gets thrown at runtime.
	 * @param collectionElement the collection element whose children are to be parsed
	 */
	protected ParserCollectible<T> getParser(Element collectionElement) {
		// Throwing here rather than declaring the class abstract lets the factory constructor
		// build instances directly.
		throw new AbstractMethodError("This method must be overridden when extending this class");
	}

	@Override public Paginated<T> concrete(boolean clear) {
		// The same items list is passed on each call, so it is not copied here.
		return new Paginated<T>(items, paginationEnd, paginationTotal);
	}

	/**
	 * A factory for parsing elements in a collection (used by {@link com.selvivo.android.api.xml.PaginatedParser}).
	 * @param <P> the type produced by the returned {@link com.selvivo.android.api.xml.ParserCollectible}
	 */
	public interface ElementParserFactory<P> {
		/**
		 * Returns the parser for the collection element.
		 * @param collectionElement collection Element to be used to initialize a parser
		 */
		ParserCollectible<P> getParser(Element collectionElement);
	}

}
