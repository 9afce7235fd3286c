/*
 * Holds one username and password for a single host and port and exposes them through an Apache
 * HttpClient BasicCredentialsProvider. setCredentials stores the pair and pushes it into the
 * provider, and clearCredentials empties the provider. getCredentialsProvider always returns the
 * same provider instance, so a client built with it sees later set or clear calls.
 */
package it.app3.android.libs.network.auth;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;

public class CredentialsHolder implements CredentialsStore {

    private UsernamePasswordCredentials credentials;
    private AuthScope authScope;
    private CredentialsProvider credentialsProvider;

    public CredentialsHolder(String host, int port) {
        // The scope matches any realm but only the "basic" scheme, so the provider answers basic
        // challenges from this host and port alone.
        this.authScope = new AuthScope(host, port, AuthScope.ANY_REALM, "basic");
        this.credentialsProvider = new BasicCredentialsProvider();
    }

    private void applyCredentials() {
        // Replaces whatever the provider held for this scope.
        credentialsProvider.setCredentials(authScope, credentials);
    }

    /* (non-Javadoc)
     * @see it.app3.android.libs.network.auth.CredentialsStore#getCredentialsProvider()
     */
    @Override
	public CredentialsProvider getCredentialsProvider() {
        return this.credentialsProvider;
    }

    /* (non-Javadoc)
     * @see it.app3.android.libs.network.auth.CredentialsStore#setCredentials(org.apache.http.auth.UsernamePasswordCredentials)
     */
    @Override
	public void setCredentials(UsernamePasswordCredentials credentials) {
        this.credentials = credentials;
        this.applyCredentials();
    }

    /* (non-Javadoc)
     * @see it.app3.android.libs.network.auth.CredentialsStore#clearCredentials()
     */
    @Override
	public void clearCredentials() {
        credentialsProvider.clear();
    }

}
