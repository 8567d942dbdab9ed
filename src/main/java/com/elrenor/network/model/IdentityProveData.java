/*
 * Wraps a reply made of a code string, an erro string and a data part of type NullData. Its state
 * is reachable both through the public fields and through the matching accessors.
 */
package com.elrenor.network.model;

public class IdentityProveData {
    public String code;
    public NullData data;
    public String erro;
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public NullData getData() {
        return data;
    }
    public void setData(NullData data) {
        this.data = data;
    }
    public String getErro() {
        return erro;
    }
    public void setErro(String erro) {
        this.erro = erro;
    }

    /**
     * Carries no values; its toString always returns the fixed text NullData [].
     */
    public static class NullData {

        @Override
        public String toString() {
            return "NullData []";
        }

    }
}
