// Stand-in for the GeTui push SDK's GTCmdMessage, which can't be had here: the answer of the push server to a command; with no push server here none is ever sent.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
