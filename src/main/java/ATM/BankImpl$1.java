package ATM;

/* package access */
class BankImpl$1 {
}
