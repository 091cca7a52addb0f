/*
 * Part of the services replacement (see ServicesReplacement): the operations for attendance, duty chart, units.
 */
package com.info.preventiveindore.replacement;

final class AttendanceOperations {

    private AttendanceOperations() {
    }

    static void register(ServicesReplacement s) {
    }
}
