package com.norlator.ttcn.tri;

/**
 * Marks a holder of external functions; a test adapter calls them by their names.
 */
public interface ExternalFunctionsDefinition {
}
