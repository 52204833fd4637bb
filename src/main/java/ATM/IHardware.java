/*
 * Contract for a device that can display a text message.
 */
package ATM;

public interface IHardware {
  void display(String message);
}
