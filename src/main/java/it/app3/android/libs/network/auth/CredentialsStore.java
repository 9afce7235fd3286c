package it.app3.android.libs.network.auth;

import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;

/**
 * Holds HTTP credentials in memory and hands them to the HTTP client through a provider.
 */
public interface CredentialsStore {

    /**
     * @return the credentialsProvider
     */
    public CredentialsProvider getCredentialsProvider();

    /**
     * @param credentials the credentials to set
     */
    public void setCredentials(UsernamePasswordCredentials credentials);

    /**
     * Removes credentials in memory
     */
	public void clearCredentials();

}
