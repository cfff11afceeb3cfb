package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.Library;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;

import java.sql.ResultSet;

/**
 * A read-only {@link Library} that delegates every call to a {@link MutableLibraryImpl}.
 */
public class LibraryImpl implements Library {

	/**
	 * The underlying implementation of this class.
	 */
	private MutableLibraryImpl library;

	/**
	 * Constructs an instance of {@link Library} using the data held in the {@link GrokServiceResponse} object.
	 * @param request
	 * @param response
	 * @throws GrokResourceException
	 */
	public LibraryImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
		// All state lives in the wrapped MutableLibraryImpl. Every method below forwards to it
		// unchanged, so null, out-of-range or failing input behaves exactly as the wrapped object
		// does.
		library = new MutableLibraryImpl(request, response);
	}

	/**
	 * Constructs an instance of {@link Library} using the data stored in the {@link ResultSet} object.
	 * @param rs
	 * @throws GrokResourceException
	 */
	public LibraryImpl(ResultSet rs) throws GrokResourceException {
		// Rebuilds from persisted data. Any GrokResourceException from the wrapped constructor
		// propagates unchanged.
		library = new MutableLibraryImpl(rs);
	}


	/**
	 * refresh, setDirty and load are forwarded as well, so despite the read-only wrapper they
	 * change the wrapped instance's state.
	 */
	@Override public void refresh() {
		library.refresh();
	}

	@Override public java.lang.String getName() {
		return library.getName();
	}

	@Override public java.lang.String getPath() {
		return library.getPath();
	}

	@Override public java.lang.String getUrl() {
		return library.getUrl();
	}

	@Override public boolean isEmpty() {
		return library.isEmpty();
	}

	@Override public java.util.Date getCreatedDate() {
		return library.getCreatedDate();
	}

	@Override public void setDirty(boolean arg0) {
		library.setDirty(arg0);
	}

	@Override public java.lang.String getLibraryName() {
		return library.getLibraryName();
	}

	/**
	 * The index is passed straight through. Any range check is left to the wrapped library.
	 */
	@Override public java.lang.String getEntry(int arg0) {
		return library.getEntry(arg0);
	}

	@Override public java.lang.String getOwner() {
		return library.getOwner();
	}

	@Override public java.lang.String getToken() {
		return library.getToken();
	}

	@Override public java.lang.String getKey() {
		return library.getKey();
	}

	@Override public java.lang.String getLastModified() {
		return library.getLastModified();
	}

	@Override public int getSize() {
		return library.getSize();
	}

	@Override public int getTotalCount() {
		return library.getTotalCount();
	}

	@Override public java.lang.String getType() {
		return library.getType();
	}

	@Override public java.lang.String getSortKey() {
		return library.getSortKey();
	}

	@Override public java.util.Date getLastAccessedDate() {
		return library.getLastAccessedDate();
	}

	@Override public long getSizeBytes() {
		return library.getSizeBytes();
	}

	@Override public boolean isPublic() {
		return library.isPublic();
	}

	@Override public void load(GrokServiceRequest arg0, GrokServiceResponse arg1) throws GrokResourceException {
		library.load(arg0, arg1);
	}

	@Override public java.lang.String getSource() {
		return library.getSource();
	}

	@Override public java.lang.String getStatus() {
		return library.getStatus();
	}


}
