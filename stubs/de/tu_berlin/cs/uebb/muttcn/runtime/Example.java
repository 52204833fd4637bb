// Example start, standing in for the muTTCN runtime's part: it loads BAAdapter, maps the ports,
// sends one call given on the command line, prints whether it failed, what the adapter enqueues
// and the external constant invalidPIN. Usage: Example SIGNATURE [ARGUMENT...]
package de.tu_berlin.cs.uebb.muttcn.runtime;

import com.norlator.ttcn.tri.BAAdapter;
import com.norlator.ttcn.tri.BACodec;
import com.norlator.ttcn.tri.TriSignatureIdImpl;

import de.tu_berlin.cs.uebb.ttcn.tri.TriComponentIdImpl;
import de.tu_berlin.cs.uebb.ttcn.tri.TriPortIdImpl;

import java.util.Arrays;

import org.etsi.ttcn.tri.TriPortId;
import org.etsi.ttcn.tri.TriStatus;

public class Example {

  public static void main(String[] args) throws Exception {
    RB rb = new RB();
    BAAdapter adapter = new BAAdapter();
    adapter.setRB(rb);
    TriComponentIdImpl mtc = new TriComponentIdImpl("ATMTester");
    TriPortId atmPort = new TriPortIdImpl("atmPort", "ATM_TSI", null);
    adapter.triMap(new TriPortIdImpl("atmCom", "AtmPortType", mtc), atmPort);
    adapter.triMap(new TriPortIdImpl("hwCom", "HwPortType", mtc), atmPort);
    adapter.triExecuteTestcase(null, null);

    BACodec codec = new BACodec(adapter);
    Object[] arguments = new Object[args.length - 1];
    for (int i = 1; i < args.length; i++) {
      try {
        arguments[i - 1] = Integer.valueOf(args[i]);
      } catch (NumberFormatException e) {
        arguments[i - 1] = args[i];
      }
    }
    TriStatus status = adapter.triCall(mtc, atmPort, null, new TriSignatureIdImpl(args[0]),
        codec.getParameterList(arguments));
    if (status.getStatus() == TriStatus.TRI_ERROR)
      System.out.println("call " + args[0] + " failed");
    Thread.sleep(500);

    for (RB.Enqueued e : rb.enqueued) {
      StringBuilder line = new StringBuilder(e.kind() + " " + e.signature().getSignatureName()
          + " on " + e.port().getPortName() + " to " + e.component().getComponentTypeName() + " "
          + Arrays.toString(codec.getArguments(e.parameters())));
      if (e.kind().equals("reply"))
        line.append(" returns ").append(adapter.getValueForParam(e.returnValue()));
      System.out.println(line);
    }
    System.out.println("invalidPIN = " + adapter.callExternalFunction("INIT__invalidPIN__invalidPIN"));
    adapter.triSAReset();
  }
}
