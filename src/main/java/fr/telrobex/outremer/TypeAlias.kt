package fr.telrobex.outremer
