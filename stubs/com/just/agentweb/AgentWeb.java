/*
 * Stand-in for AgentWeb's web-view wrapper (com.just.agentweb.AgentWeb). The SDK's code only names it, as
 * the argument of AbsAgentWebSettings.bindAgentWebSupport.
 */
package com.just.agentweb;

public class AgentWeb {
}
