/*
 * Wraps the raw bytes of a SUT address, keeping the given array itself.
 */
package com.norlator.ttcn.tri;

import org.etsi.ttcn.tri.TriAddress;

public class TriAddressImpl implements TriAddress {

  private byte[] address;

  public TriAddressImpl(byte[] address) {
    this.address = address;
  }
}
