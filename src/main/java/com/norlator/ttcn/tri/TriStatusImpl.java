package com.norlator.ttcn.tri;

import org.etsi.ttcn.tri.TriStatus;

/**
 * The OK status.
 */
public class TriStatusImpl implements TriStatus {
}
