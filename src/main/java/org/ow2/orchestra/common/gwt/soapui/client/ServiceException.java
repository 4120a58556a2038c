package org.ow2.orchestra.common.gwt.soapui.client;

/**
 * Exception thrown by SoapUIServices. 
 * 
 */
public class ServiceException extends Exception {
    private static final long serialVersionUID = 7193725009403111291L;
    
    /**
     * Stays null when the no-argument constructor is used.
     */
    private String details = null;

    /**
     * Creates a new instance of ServiceException
     */
    public ServiceException() {
        super("Default service exception");
    }
    
    /**
     * Creates a new instance of {@link ServiceException}
     */   
    public ServiceException(String mainInfo, String details) {
        super(mainInfo);
        this.details = details;
    }
    
  
    /**
     * @return the details
     */
    public String getDetails() {
        return details;
    }

    /**
     * @return the message of a failed call, and its details
     */
    public static String describe(Throwable caught) {
        // Only a ServiceException has details; any other failure falls back to toString. Null
        // details print as "null".
        return caught instanceof ServiceException ? caught.getMessage() + ": " + ((ServiceException) caught).getDetails() : caught.toString();
    }
}
