/*
 * Drives BAAdapter against the stub runtime RB: calls go in through triCall with parameters built
 * by BACodec, and each test checks what the adapter enqueued on rb.enqueued. Every test gets fresh
 * fields, and setUp maps atmCom onto atmPort before any call. The display call arrives on its own
 * thread, so await polls the list instead of reading it once.
 */
package com.norlator.ttcn.tri;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.tri.TriComponentIdImpl;
import de.tu_berlin.cs.uebb.ttcn.tri.TriPortIdImpl;

import java.util.List;
import java.util.Map;

import org.etsi.ttcn.tci.BooleanValue;
import org.etsi.ttcn.tci.IntegerValue;
import org.etsi.ttcn.tci.Value;
import org.etsi.ttcn.tri.TriComponentId;
import org.etsi.ttcn.tri.TriParameterList;
import org.etsi.ttcn.tri.TriPortId;
import org.etsi.ttcn.tri.TriStatus;
import org.junit.Before;
import org.junit.Test;

public class BAAdapterTest {

  private final RB rb = new RB();
  private final BAAdapter adapter = new BAAdapter();
  private final BACodec codec = new BACodec(adapter);
  private final TriComponentId tester = new TriComponentIdImpl("ATMTester");
  private final TriComponentId hardware = new TriComponentIdImpl("HardwareTester");
  /**
   * atmPort is the system port that every mapping in these tests ends up keyed on.
   */
  private final TriPortId atmPort = new TriPortIdImpl("atmPort", "ATM_TSI", null);
  private final TriPortId atmCom = new TriPortIdImpl("atmCom", "AtmPortType", tester);
  private final TriPortId hwCom = new TriPortIdImpl("hwCom", "HwPortType", hardware);

  @Before
  public void setUp() {
    adapter.setRB(rb);
    // Because atmCom is mapped first, triMapKeysOnTheTsiPort expects it ahead of hwCom in the
    // list.
    adapter.triMap(atmCom, atmPort);
  }

  private TriStatus call(String signature, Object... arguments) {
    // Every call comes from tester on atmPort with no SUT address; an Integer and a String of the
    // same digits reach the adapter as different parameter types.
    return adapter.triCall(tester, atmPort, null, new TriSignatureIdImpl(signature),
        codec.getParameterList(arguments));
  }

  /** The first enqueued entry of this kind, waiting a while for the display thread. */
  private RB.Enqueued await(String kind) throws InterruptedException {
    // Polls up to 50 times at 10 ms, about half a second, and returns null if the entry never
    // shows, which fails the test on first use.
    for (int i = 0; i < 50; i++) {
      for (RB.Enqueued e : rb.enqueued) {
        if (e.kind().equals(kind))
          return e;
      }
      Thread.sleep(10);
    }
    return null;
  }

  @Test
  public void callReachesBankAndDisplayReachesHardwareComponent() throws Exception {
    // hwCom is mapped here so the display call has a hardware-side port; the next test leaves it
    // unmapped and expects no call.
    adapter.triMap(hwCom, atmPort);
    call("isPinCorrect", 1234);

    RB.Enqueued reply = await("reply");
    assertEquals("isPinCorrect", reply.signature().getSignatureName());
    assertSame(tester, reply.component());
    assertArrayEquals(new Object[] {1234}, codec.getArguments(reply.parameters()));
    assertTrue(((BooleanValue) adapter.getValueForParam(reply.returnValue())).getBoolean());

    RB.Enqueued display = await("call");
    assertEquals("display__", display.signature().getSignatureName());
    // The display call goes out on the system port but is addressed to the hardware component that
    // owns hwCom.
    assertSame(atmPort, display.port());
    assertSame(hardware, display.component());
    assertArrayEquals(new Object[] {"hello"}, codec.getArguments(display.parameters()));
  }

  @Test
  public void failedCallsReportErrorAndUnmappedDisplayIsDropped() throws Exception {
    // withdraw is reported as an error, and isPinCorrect fails with the String "1234" but succeeds
    // with the Integer 1234.
    assertEquals(TriStatus.TRI_ERROR, call("withdraw", 1234).getStatus());
    assertEquals(TriStatus.TRI_ERROR, call("isPinCorrect", "1234").getStatus());
    assertEquals(TriStatus.TRI_OK, call("isPinCorrect", 1234).getStatus());
    // Gives a late display call 300 ms to appear before counting, so its absence is not just
    // timing.
    Thread.sleep(300);

    // Only the reply of the one successful call is kept: the failed calls enqueue nothing and the
    // display is dropped with hwCom unmapped.
    assertEquals(1, rb.enqueued.size());
    assertEquals("reply", rb.enqueued.get(0).kind());
  }

  @Test
  public void triMapKeysOnTheTsiPort() {
    adapter.triMap(atmPort, hwCom);
    adapter.triMap(hwCom, atmPort);
    adapter.triMap(atmCom, hwCom);

    // Passing the system port on either side, or twice, still yields one entry keyed on atmPort,
    // holding each port once.
    assertEquals(Map.of(atmPort, List.of(atmCom, hwCom)), adapter.mappedPorts);
    assertSame(atmPort, adapter.getSysPort("atmPort"));
    assertSame(hwCom, adapter.getTcPort("hwCom"));
    // Lookups are by name and side, so a port name asked for on the wrong side gives null.
    assertNull(adapter.getSysPort("atmCom"));
    assertNull(adapter.getTcPort("atmPort"));
  }

  @Test
  public void codecKeepsClassesAndValues() {
    // héllo checks a multibyte charstring and -1234 a negative integer, both kept with their Java
    // classes.
    TriParameterList list = codec.getParameterList(new Object[] {false, "héllo", -1234});

    assertArrayEquals(new Class[] {Boolean.class, String.class, Integer.class},
        codec.getParameterTypes(list));
    assertArrayEquals(new Object[] {false, "héllo", -1234}, codec.getArguments(list));
  }

  @Test
  public void externalFunctionGivesInvalidPin() throws Exception {
    // The name is matched on a registered external-functions object and yields integer 1, type
    // class 10; a name with no such method throws NoSuchMethodException.
    Value invalidPIN = adapter.callExternalFunction("INIT__invalidPIN__invalidPIN");

    assertEquals(10, invalidPIN.getType().getTypeClass());
    assertEquals(1, ((IntegerValue) invalidPIN).getInt());
    assertThrows(NoSuchMethodException.class,
        () -> adapter.callExternalFunction("INIT__validPIN__validPIN"));
  }
}
