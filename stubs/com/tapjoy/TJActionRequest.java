// Stand-in for the Tapjoy SDK: only what the connectors call.
package com.tapjoy;

public interface TJActionRequest {
}
