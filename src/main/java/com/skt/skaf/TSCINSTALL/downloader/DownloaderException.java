/*
 * Checked exception that carries an error type and an error code along with a message, used to
 * report download and file failures.
 */
package com.skt.skaf.TSCINSTALL.downloader;

/**
 * 다운로드 에러처리를 위해 사용 
 * 
 */
public class DownloaderException extends Exception
{
    private static final long serialVersionUID = 9876543212L;
    /**
     * Both stay -1 when a constructor does not supply them.
     */
    private int     errorType   = -1;
    private int     errorCode   = -1;
    private String  errorMessage;

    public DownloaderException()
    {
    }
    
    public DownloaderException(int errorcode)
    {
        errorCode = errorcode;
        errorMessage = "";
    }
    
    public DownloaderException(int errorcode, String message)
    {
        errorCode = errorcode;
        errorMessage = message;
    }

    public DownloaderException(int type, int errorcode)
    {
        errorType = type;
        errorCode = errorcode;
        errorMessage = "";
    }
    
    public void setErrorType(int type)
    {
        errorType = type;
    }
    
    public int getErrorType()
    {
        return errorType;
    }
    
    public void setErrorCode(int code)
    {
        errorCode = code;
    }
    
    public int getErrorCode()
    {
        return errorCode;
    }
    
    public void setMessage(String msg)
    {
        errorMessage = msg;
    }
    
    /**
     * Overrides Throwable.getMessage to return this class's own field. That field is null after
     * the no-argument constructor and empty after the constructors that take only codes.
     */
    public String getMessage()
    {
        return errorMessage;
    }

}
