/*
 * Immutable result with an integer code and a message; it is the type ResponseCallback.onResponse
 * receives. toString gives a readable TuttiResponse(code=…, message=…) form rather than JSON, even
 * though it starts from JsonBuilder.begin.
 */
package com.welretia.tuttidata.obfuscated;

public class TuttiResponse {
    public final int code;
    public final String message;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TuttiResponse)) return false;
        final TuttiResponse other = (TuttiResponse) o;
        if (!other.canEqual(this)) return false;
        if (this.code != other.code) return false;
        final Object this$message = this.message;
        final Object other$message = other.message;
        if (this$message == null ? other$message != null : !this$message.equals(other$message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // code 1 with a null message hashes to 1*59+1=60, then 60*59+43=3583.
        result = result * PRIME + this.code;
        final Object $message = this.message;
        result = result * PRIME + ($message == null ? 43 : $message.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = JsonBuilder.begin("TuttiResponse(code=");
        builder.append(code).append(", message=").append(message).append(")");
        return builder.toString();
    }

    public TuttiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean canEqual(Object other)  { return other instanceof TuttiResponse;}
}
