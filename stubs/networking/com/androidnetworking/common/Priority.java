// Stand-in for the Fast Android Networking library (com.androidnetworking, not served here): the priority of a request.
package com.androidnetworking.common;

public enum Priority {
    /**
     * Only HIGH here; the library also has LOW, MEDIUM and IMMEDIATE.
     */
    HIGH
}
