// Stand-in for the ad library's stick positions (an ad service: not rebuilt).
package com.frad.lib;

public enum AdStickGravity {
    GRATVITY_CENTER_RIGHT
}
