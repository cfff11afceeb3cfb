package transport;

import com.android.volley.NetworkResponse;

/**
 * An instance of this exception is thrown when transport has an error response.
 *
 */
public class ServiceException extends TransportException {


    /**
     * Constructs a new exception with the specified network response.
     */
    public ServiceException(NetworkResponse response) {
        // The response is kept in the inherited errorInfo field.
        super(response);
    }

}
