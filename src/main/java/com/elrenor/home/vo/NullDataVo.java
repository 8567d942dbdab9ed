/*
 * Response envelope of code, erro and data, where the payload type NullData has no fields. The
 * outer class defines no toString.
 */
package com.elrenor.home.vo;

public class NullDataVo {
    public String code;
    public NullData data;
    public String erro;

    public String getCode() {
        return code;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public NullData getData() {
        return data;
    }

    public void setData(final NullData data) {
        this.data = data;
    }

    public String getErro() {
        return erro;
    }

    public void setErro(final String erro) {
        this.erro = erro;
    }

    public static class NullData {
        @Override
        public String toString() {
            // Fixed text, since NullData carries no state.
            return "NullData []";
        }
    }
}
