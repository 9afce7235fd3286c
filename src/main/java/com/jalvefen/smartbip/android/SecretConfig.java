/*
 * Supplies fixed ServerSettings values: a key returned as raw bytes, an encrypted private key and
 * a fingerprint list as constant strings, and two port numbers. Every getter returns a literal,
 * and nothing here derives or validates these values. SmartBipApplication obtains an instance
 * through getSecretProvider. It uses the instance in initCrypto, which Base64-decodes
 * getEncryptionKey's bytes before decrypting them, and it passes the instance to the
 * SecureConnector constructor.
 */
package com.jalvefen.smartbip.android;

public class SecretConfig implements ServerSettings {

    @Override
    public byte[] getEncryptionKey() {
        // getBytes with no charset uses the platform default. The caller feeds these bytes to
        // Base64.decode, so the literal must stay valid Base64 text.
        return "iaCrWtaPiVaJvKuEfpZnmpqLepcWeWSF".getBytes();
    }

    @Override
    public String getEncryptedPrivateKey() {
        return "gPqrFoK8eFNTCY2lg0yn4g/VQkUPFbotvDA5eSZLHn5myolXrsOxOJvkpIrzbqBuIwU3nmEN7GjZEKu4pSSVuRGcYEobZPg/GODaU/K4rJ2PPcm4zHTR/jlNrX4uzJgYJz1NVgmw+zWQ3Uq67zMeweNlqhTPgenHNzFs37H7bL7IuEjoNe7k7li7MDuaAbmF27AyEQVs4e9VKxOEcPDq32fftZa8lt/8Tke5G2lGiM1J5zyzjb5CvebQEupDvZ2rUa99b6SYffCisrjQU5/VY3y7aHjXzxJyaZB6WsVjTQgqPmOXc0ki6wvP19xOg3wFT44vcPhnRVw6kT1mEY4ARaIrmbhU6Qr7tBYiPO7hYS4vxJU9wMJ28v7duN1CXN7Sqt4vM9okWTq+kF1vU9oXCe9RWrWR6DWKJcoY0UICyLB65be0123FEb0qAY3fU1b3R+FxWI5RjEaGYj4Ddl7jVhFH/6SYo9XceLIOYMcW6bgEDFQ5igDbbpzUPBPX4yl5sQjz0liPX0HIFrp7ta1hDBjYKh7QP0ho9Ew0oVTqVs3EuaIhEAjsaa7Yfx9HpwdVKvpQ2d0sTI2Iwt2+c8ORSrBBb3iiMpcmtZfWJp2h8wKUqydG3tFyn+PmVN64dbS5hw/AmEqskGFG2rbWUxFuWW1tVh9l9WKRMcq5BsrztASbYV/TC8+HhU5nCjGhiA8Ge+2pRDLxPmKPdtVIkNuDNR9xg5CfEgUiCkrUZ9RIVJCkHklVtsup8m6JStXfzsImuVtyJLueMdHX5TnnIWc3xB15NPfBdflRKAUEsj4MFCHeeiB4HVv95ll04PMu24b/L/taxCdLS5wDZZAnlDJKX1sebF/noiDxB9HSC6rV//njJ1wskkOVDpT2orBoIXiLBtV8MA7bfx6C0So3uQQkFhhJ82lSeu3QM/GJ+GysRA1gTwJkZD3bt9bwjtGQHqRO8CDCSeNttMukM7bRcB/xwGuSzqHsXqLCdrLR/0rLKAFGzR9jSxMuwBNHsI6kcMZWgQawA2jWFW1DvoAX/rknHzCGC9sFYjoifnftOHSt9U1gGKlOA6VRp8gPFSn+FNj5+217JWAuWBLUAPdefmsqqnsHigVec/svlzc9x2gr5sSPRNLSREfEIzF3mw6pM/nnFyvs5ZaZlNg1H4FFP5dOQyF6K+hWHEflqQCB9tyAAgN9KV0ZKcN7/QwiG8Nv0VmEtmCV0p0NLf/buB0v8tVO+1Kj+1vtYCRZmTKI9XnRgNyCKHCoPCq19uGwbroRgz1MU2KLmrEElzbDwDJAWEATP7s27pIBsDhHDzPWxjroh0okMyiPHnJoD+3M7AM3gpboaTZds6aWEdPNx7aIESC/4/iQvvK+MnPXqacSuNnRVfcC82iIKvY+QxjPEblFnXhsIso46Kj/RRi9FaV5Nt8ZVgIH9VWUqpkYcUoV9UZeNeUZqaYdfjyPInBBvyviby+bPU72PQo4hl35euQT6hulpCt6RbqanRYk5IHg/TlJv+eCNBNbfSU3OF+B/IaHFx4L05CpcgiCn7giarSJaE2Rnp0B9ntG5JrKulL7NtrJnbf2Nv6wg3fooLW5b77wdy8IcYmwQtndgEGKL8EsWSZbQbhuUlxpxfurj0JqvF3lA4sJvbVviHYyw/O+WoLG9l/38/2XgadWw7R/ptmU0aXAyPTIy4mdO+mYSTMJEYPWN9d1+mFMAFb0nlGE5dyBr1FEle7b3blja0XuLHy8N96k8BU3W8o2MPHc1hEamENQIPaNp1MSmggWLIzVnU7CtmBHWYcrTCHZMe/2l13DKlJEoFvDbymy5Mu6UnMogcUANaJUDbH5XXEK1KTE0N3lsXJrEJeZxHdr5fdnyIjqkNFbXcHSUwXsZwsqn7T6i1FZbjkYzqE4yB85c+SWbsdKkLcxY9lkfkXJI6nNYEQ/41jeAVhDKBI5JdD5RlrELKJV9vpOOjF03+b10CpmQwP8sgUMfsmS60jVlCTi0K1+FKUePQSGqtehkbaX+ju1+JchrGRlgTI3QaGGOm2n8yrv/Qpv1QAQLgARE8gQcuNF9DpVIypatIcDmbrC/yWJBaO+QLObNolM0MkgvMftHT9fDKT7GW6DqyoztH5dCb2tuI8MlEi7b5qR+tAdIKyHlJ4ZokuJBNo+99f/C4VpqmQOD0fhRG4YII8p5/5pWg73VYZITLQcVIVxSxWaoACBFHLLPPIdmqI0Wqi6iNnj08mHvEg0Ro3r2SZfRyUh7cQ6I3SoCJMlwmCp8XmQGq+GA8OtMVjRkejPCWjfqQDdlTB0VVzUf+YJ5DNkRqOGJbA/4hR1BA==";
    }

    @Override
    public String[] getFingerprints() {
        // A new one-element array is built on each call, so a caller that changes it does not
        // affect later calls.
        return new String[]{
                "NLY/KrNtSGXKFkfa7yUg5cGfaPldBvFSuaicgl4o1vu+wtjm2KhR+4bGeptEHMKq"
        };
    }

    @Override
    public int getLocalPort() {
        // This is a constant that the class never computes or checks; changing it changes every
        // consumer of getLocalPort at once.
        return 10000;
    }

    @Override
    public int getRemotePort() {
        return 3510;
    }

}
